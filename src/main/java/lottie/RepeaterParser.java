/*
 * Builds a Repeater shape from its JSON fields: name, copy count, offset, per-copy transform and
 * hidden flag. Each key goes through NAMES to a string, float, transform or boolean read. The
 * collected values then go straight into the Repeater constructor.
 */
package lottie;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.AnimatableValueParser;

import java.io.IOException;

public class RepeaterParser {
   /**
    * The index of each name is its case number in parse.
    */
   public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

   private RepeaterParser() {
   }

   /**
    * Reads fields of an already-opened object. Missing values stay null and hidden defaults to
    * false.
    */
   public static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {
      String name = null;
      AnimatableFloatValue copies = null;
      AnimatableFloatValue offset = null;
      AnimatableTransform transform = null;
      boolean hidden = false;

      // Stops at the end of the object's fields. The closing brace is left to the caller that
      // opened the object.
      while(reader.hasNext()) {
         switch(reader.selectName(NAMES)) {
         case 0:
            name = reader.nextString();
            break;
         case 1:
            // Copies and offset are read as animatable floats, so both can change over time.
            copies = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         case 2:
            offset = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
         case 3:
            // Uses the layer transform parser, which opens an object itself only when one is
            // present.
            transform = AnimatableTransformParser.parse(reader, composition);
            break;
         case 4:
            hidden = reader.nextBoolean();
            break;
         default:
            reader.skipValue();
         }
      }

      // A repeated key overwrites its earlier value, so the Repeater gets the last occurrence.
      return new Repeater(name, copies, offset, transform, hidden);
   }
}
