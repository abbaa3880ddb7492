/*
 * Reads one rectangle shape object from a Lottie JSON stream into a RectangleShape. It walks the
 * object's keys, sends each known key to the matching value parser, and builds the shape once all
 * keys have been read.
 */
package lottie;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.LottieParserAccess;

import java.io.IOException;

public class RectangleShapeParser {
   /**
    * The index of each key here is the case number used in parse. For example, "s" is index 2 and
    * is read as the size.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

   private RectangleShapeParser() {
   }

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
            position = AnimatablePathValueParser.parseSplitPoint(reader, composition);
            break;
         case 2:
            size = LottieParserAccess.parsePoint(reader, composition);
            break;
         case 3:
            roundness = AnimatableValueParser.parseFloat(reader, composition);
            break;
         case 4:
            hidden = reader.nextBoolean();
            break;
         default:
            // Unknown keys are skipped, so extra fields do not break parsing.
            reader.skipValue();
         }
      }

      // Keys that never appeared leave their value null, and hidden stays false.
      return new RectangleShape(name, position, size, roundness, hidden);
   }
}
