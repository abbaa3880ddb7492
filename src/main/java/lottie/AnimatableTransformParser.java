/*
 * Reads a layer or repeater transform from animation JSON into an AnimatableTransform. parse sends
 * each key through NAMES to the matching parser (path values, split positions, scale, floats,
 * integer opacity). The isZero and isDefault helpers then decide, one component at a time, whether
 * the parsed value is neutral enough to pass on as null. A transform static at anchor (0, 0),
 * position (0, 0), scale (1, 1) and zero rotation and skew therefore carries none of those values.
 * Every helper reads the first keyframe's startValue, so a static value needs at least one
 * keyframe.
 */
package lottie;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.LottieParserAccess;

import java.io.IOException;

public class AnimatableTransformParser {
   /**
    * The index of each name is its case number in parse.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
   /**
    * Used only inside the anchor object, where "k" is the one key read.
    */
   public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("k");

   private AnimatableTransformParser() {
   }

   /**
    * True when the value is missing or static at (0, 0). Static values must have at least one
    * keyframe, since get(0) is read.
    */
   public static boolean isZeroPositionKeyframes(AnimatablePathValue value) {
      return value == null || value.isStatic() && ((PointF)((Keyframe)value.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F);
   }

   public static boolean isZeroSplitPosition(AnimatableValue<PointF, PointF> value) {
      // Split-dimension positions never count as zero, even when static.
      return value == null || !(value instanceof AnimatableSplitDimensionPathValue) && value.isStatic() && ((PointF)((Keyframe)value.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F);
   }

   public static boolean isZeroFloatKeyframes(AnimatableFloatValue value) {
      // Unboxes the first keyframe's Float, so a static value must carry a non-null startValue.
      // -0.0F also counts as zero, since == on floats treats it as equal to 0.0F.
      return value == null || value.isStatic() && (Float)((Keyframe)value.getKeyframes().get(0)).startValue == 0.0F;
   }

   public static boolean isDefaultScale(AnimatableScaleValue value) {
      // The default scale is (1, 1), not zero.
      return value == null || value.isStatic() && ((ScaleXY)((Keyframe)value.getKeyframes().get(0)).startValue).equals(1.0F, 1.0F);
   }

   /**
    * Same test as isZeroFloatKeyframes, applied to the skew angle.
    */
   public static boolean isZeroSkewAngle(AnimatableFloatValue value) {
      return value == null || value.isStatic() && (Float)((Keyframe)value.getKeyframes().get(0)).startValue == 0.0F;
   }

   public static boolean isZeroSkew(AnimatableFloatValue value) {
      return value == null || value.isStatic() && (Float)((Keyframe)value.getKeyframes().get(0)).startValue == 0.0F;
   }

   public static AnimatableTransform parse(JsonReader reader, LottieComposition composition) throws IOException {
      boolean isObject;
      // The transform may be an object or fields already opened by the caller. The reader is only
      // closed here if it was opened here.
      if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
         isObject = true;
      } else {
         isObject = false;
      }

      if (isObject) {
         reader.beginObject();
      }

      // Every component starts null. A key missing from the JSON leaves its component null, and
      // the helpers below treat null as neutral.
      AnimatablePathValue anchorPoint = null;
      AnimatableValue<PointF, PointF> position = null;
      AnimatableFloatValue rotation = null;
      AnimatableScaleValue scale = null;
      AnimatableFloatValue skew = null;
      AnimatableFloatValue skewAngle = null;
      AnimatableIntegerValue opacity = null;
      AnimatableFloatValue startOpacity = null;
      AnimatableFloatValue endOpacity = null;

      while(reader.hasNext()) {
         // Index in NAMES: "a"=0, "p"=1, "s"=2, "rz"=3, "r"=4, "o"=5, "so"=6, "eo"=7, "sk"=8,
         // "sa"=9. -1 goes to default.
         switch(reader.selectName(NAMES)) {
         case 0:
            // The anchor is an object whose "k" holds the keyframes. Other keys are skipped.
            reader.beginObject();

            while(reader.hasNext()) {
               // Any key in the anchor object other than "k" is consumed and ignored. A repeated
               // "k" replaces the earlier anchor.
               if (reader.selectName(KEYFRAME_NAMES) != 0) {
                  reader.skipName();
                  reader.skipValue();
               } else {
                  anchorPoint = AnimatablePathValueParser.parse(reader, composition);
               }
            }

            reader.endObject();
            break;
         case 1:
            // Position may be one combined path or separate x and y values. parseSplitPoint opens
            // and closes its own object.
            position = AnimatablePathValueParser.parseSplitPoint(reader, composition);
            break;
         case 2:
            scale = LottieParserAccess.parseScale(reader, composition);
            break;
         case 3:
            // Still read as rotation after the warning.
            composition.addWarning("Lottie doesn't support 3D layers.");
            // falls through: the value is still read as the rotation
         case 4:
            rotation = AnimatableValueParser.parseFloat(reader, composition, false);
            // Rotation always ends up with a first keyframe holding a non-null value. This keeps
            // get(0) in isZeroFloatKeyframes from failing on an empty list.
            if (rotation.getKeyframes().isEmpty()) {
               // The placeholder holds 0 from frame 0 to the composition's end frame, with no
               // interpolator.
               rotation.getKeyframes().add(new Keyframe(composition, 0.0F, 0.0F, null, 0.0F, composition.getEndFrame()));
            } else if (((Keyframe)rotation.getKeyframes().get(0)).startValue == null) {
               // Only the first keyframe is replaced. Later keyframes stay as parsed.
               rotation.getKeyframes().set(0, new Keyframe(composition, 0.0F, 0.0F, null, 0.0F, composition.getEndFrame()));
            }
            break;
         case 5:
            // Opacity is read as an integer value, unlike the float start and end opacities.
            opacity = LottieParserAccess.parseInteger(reader, composition);
            break;
         case 6:
            startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         case 7:
            endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         case 8:
            skew = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         case 9:
            skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         default:
            // selectName left the unknown name unread, so both the name and its value are skipped.
            reader.skipName();
            reader.skipValue();
         }
      }

      // Closed only when this call opened it, so a caller that opened the object itself still owns
      // the closing.
      if (isObject) {
         reader.endObject();
      }

      // Anchor, position, scale, rotation, skew and skew angle are passed as null when missing or
      // static at their neutral value. Opacity, startOpacity and endOpacity are passed as parsed.
      return new AnimatableTransform((AnimatablePathValue)(isZeroPositionKeyframes(anchorPoint) ? null : anchorPoint), (AnimatableValue)(isZeroSplitPosition(position) ? null : position), (AnimatableScaleValue)(isDefaultScale(scale) ? null : scale), (AnimatableFloatValue)(isZeroFloatKeyframes(rotation) ? null : rotation), opacity, startOpacity, endOpacity, (AnimatableFloatValue)(isZeroSkew(skew) ? null : skew), (AnimatableFloatValue)(isZeroSkewAngle(skewAngle) ? null : skewAngle));
   }
}
