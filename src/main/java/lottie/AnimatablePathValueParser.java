/*
 * Turns the position parts of animation JSON into animatable values. parse reads either a keyframe
 * array or one static point into an AnimatablePathValue. parseSplitPoint reads a position object
 * and hands its "k" member to parse, or builds a split value from separately parsed "x" and "y"
 * floats. Both start at the reader's current token, so callers must place the reader on the value
 * first.
 */
package lottie;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.LottieParserAccess;

import java.io.IOException;
import java.util.ArrayList;

public class AnimatablePathValueParser {
   /**
    * The index of each name is its case number in parseSplitPoint.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

   private AnimatablePathValueParser() {
   }

   public static AnimatablePathValue parse(JsonReader reader, LottieComposition composition) throws IOException {
      // Holds either the parsed keyframes or one static keyframe. An empty JSON array leaves it
      // empty.
      ArrayList keyframes = new ArrayList();
      // An array holds animated keyframes. Anything else is a single static point scaled by
      // Utils.dpScale().
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();

         while(reader.hasNext()) {
            keyframes.add(LottieParserAccess.parsePathKeyframe(reader, composition));
         }

         reader.endArray();
         // Runs only after the whole array has been read.
         LottieParserAccess.setEndFrames(keyframes);
      } else {
         // The static point is wrapped in a single one-argument Keyframe, so the result holds
         // exactly one keyframe.
         keyframes.add(new Keyframe(LottieParserAccess.jsonToPoint(reader, Utils.dpScale())));
      }

      return new AnimatablePathValue(keyframes);
   }

   /**
    * Position comes either as one combined "k" path or as separate "x" and "y" values. When "k" is
    * present, it wins.
    */
   public static AnimatableValue<PointF, PointF> parseSplitPoint(JsonReader reader, LottieComposition composition) throws IOException {
      reader.beginObject();
      boolean hasExpressions = false;
      AnimatablePathValue pathValue = null;
      AnimatableFloatValue yValue = null;
      AnimatableFloatValue xValue = null;

      // Loops until END_OBJECT. Each branch consumes exactly one name and its value.
      while(reader.peek() != JsonReader.Token.END_OBJECT) {
         switch(reader.selectName(NAMES)) {
         case 0:
            pathValue = parse(reader, composition);
            break;
         case 1:
            // A string here is an expression. It is skipped, the axis stays null, and one warning
            // is added after the object closes.
            if (reader.peek() == JsonReader.Token.STRING) {
               reader.skipValue();
               hasExpressions = true;
            } else {
               xValue = AnimatableValueParser.parseFloat(reader, composition);
            }
            break;
         case 2:
            if (reader.peek() == JsonReader.Token.STRING) {
               reader.skipValue();
               hasExpressions = true;
            } else {
               yValue = AnimatableValueParser.parseFloat(reader, composition);
            }
            break;
         default:
            // selectName did not consume an unknown name, so both the name and its value are
            // skipped.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (hasExpressions) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      // With no "k", x and y may each still be null, when missing or given as expressions.
      // Example: {"x": 5, "y": 7} gives a split value, while {"k": [..], "x": 5} returns the path
      // and drops x.
      return (AnimatableValue<PointF, PointF>)(pathValue != null ? pathValue : new AnimatableSplitDimensionPathValue(xValue, yValue));
   }
}
