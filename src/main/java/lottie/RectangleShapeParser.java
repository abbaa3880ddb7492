package lottie;

import android.graphics.PointF;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePointValue;
import animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;
import content.RectangleShape;
import json.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {
   /**
    * Each name's index is its case number in parse. Reordering the names remaps the fields.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

   private RectangleShapeParser() {
   }

   /**
    * Reads fields of an object the caller has already opened. Missing keys stay null, hidden
    * defaults to false, and unknown keys are skipped.
    */
   public static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
      String name = null;
      AnimatableValue<PointF, PointF> position = null;
      AnimatablePointValue size = null;
      AnimatableFloatValue roundness = null;
      boolean hidden = false;

      while(reader.hasNext()) {
         switch(reader.selectName(NAMES)) {
         case 0:
            name = reader.nextString();
            break;
         case 1:
            position = KeyframesParser.parseSplitPoint(reader, composition);
            break;
         case 2:
            size = AnimatableValues.parsePoint(reader, composition);
            break;
         case 3:
            roundness = AnimatableValues.parseFloat(reader, composition);
            break;
         case 4:
            hidden = reader.nextBoolean();
            break;
         default:
            reader.skipValue();
         }
      }

      return new RectangleShape(name, position, size, roundness, hidden);
   }
}
