package lottie;

import android.graphics.PointF;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePathValue;
import animatable.AnimatableSplitDimensionPathValue;
import animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;
import json.JsonReader;
import utils.Utils;
import value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;

public class KeyframesParser {
   /**
    * The index of each name is its case number in parseSplitPoint.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

   private KeyframesParser() {
   }

   public static AnimatablePathValue parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
      ArrayList keyframes = new ArrayList();
      // An array holds animated keyframes. Anything else is a single static point scaled by
      // Utils.dpScale().
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();

         while(reader.hasNext()) {
            keyframes.add(PathKeyframeParser.parse(reader, composition));
         }

         reader.endArray();
         // Runs only after the whole array has been read.
         KeyframeSequence.setEndFrames(keyframes);
      } else {
         keyframes.add(new Keyframe(JsonUtils.jsonToPoint(reader, Utils.dpScale())));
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

      while(reader.peek() != JsonReader.Token.END_OBJECT) {
         switch(reader.selectName(NAMES)) {
         case 0:
            pathValue = parseKeyframes(reader, composition);
            break;
         case 1:
            // A string here is an expression. It is skipped, the axis stays null, and one warning
            // is added after the object closes.
            if (reader.peek() == JsonReader.Token.STRING) {
               reader.skipValue();
               hasExpressions = true;
            } else {
               xValue = AnimatableValues.parseFloat(reader, composition);
            }
            break;
         case 2:
            if (reader.peek() == JsonReader.Token.STRING) {
               reader.skipValue();
               hasExpressions = true;
            } else {
               yValue = AnimatableValues.parseFloat(reader, composition);
            }
            break;
         default:
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (hasExpressions) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      return (AnimatableValue<PointF, PointF>)(pathValue != null ? pathValue : new AnimatableSplitDimensionPathValue(xValue, yValue));
   }
}
