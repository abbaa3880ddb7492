/*
 * Reads a text animator's property block. parse walks the outer object, hands the value under "a"
 * to parseBody and skips every other key. parseBody opens that nested object and collects fill
 * colour, stroke colour, stroke width and tracking into one AnimatableTextProperties. Both methods
 * open and close their own object, so the reader must be at a BEGIN_OBJECT on entry.
 */
package lottie;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.LottieParserAccess;

import java.io.IOException;

public class AnimatableTextPropertiesParser {
   /**
    * The index is the case number: "sw" is stroke width and "t" is read as tracking.
    */
   public static JsonReader.Options TEXT_NAMES = JsonReader.Options.of("fc", "sc", "sw", "t");
   /**
    * A single-entry option set: selectName returns 0 for "a" and -1 for anything else.
    */
   public static JsonReader.Options ANIMATOR_NAMES = JsonReader.Options.of("a");

   private AnimatableTextPropertiesParser() {
   }

   /**
    * Missing colours or widths are passed on as null.
    */
   public static AnimatableTextProperties parseBody(JsonReader reader, LottieComposition composition) throws IOException {
      reader.beginObject();
      AnimatableFloatValue strokeWidth = null;
      AnimatableFloatValue tracking = null;
      AnimatableColorValue fillColor = null;
      AnimatableColorValue strokeColor = null;

      // A key repeated within the object overwrites its earlier value, so the last one wins.
      while(reader.hasNext()) {
         switch(reader.selectName(TEXT_NAMES)) {
         case 0:
            fillColor = LottieParserAccess.parseColor(reader, composition);
            break;
         case 1:
            strokeColor = LottieParserAccess.parseColor(reader, composition);
            break;
         case 2:
            strokeWidth = AnimatableValueParser.parseFloat(reader, composition);
            break;
         case 3:
            tracking = AnimatableValueParser.parseFloat(reader, composition);
            break;
         default:
            // selectName left the unknown name unread, so both the name and its value are skipped.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      return new AnimatableTextProperties(fillColor, strokeColor, strokeWidth, tracking);
   }

   public static AnimatableTextProperties parse(JsonReader reader, LottieComposition composition) throws IOException {
      reader.beginObject();

      // Stays null unless an "a" key is seen.
      AnimatableTextProperties properties = null;
      while(reader.hasNext()) {
         // Only "a" is parsed. A repeated "a" replaces the earlier result.
         if (reader.selectName(ANIMATOR_NAMES) != 0) {
            reader.skipName();
            reader.skipValue();
         } else {
            properties = parseBody(reader, composition);
         }
      }

      reader.endObject();
      // With no "a" key, returns an all-null properties object rather than null, so callers need
      // no null check.
      return properties == null ? new AnimatableTextProperties(null, null, null, null) : properties;
   }
}
