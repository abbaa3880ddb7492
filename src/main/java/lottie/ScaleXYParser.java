/*
 * Parses a two-number scale value from Lottie JSON into a ScaleXY, treating the stored numbers as
 * percentages.
 */
package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.parser.LottieParserAccess.ValueParser;

import java.io.IOException;

public class ScaleXYParser implements ValueParser<ScaleXY> {
   public static final ScaleXYParser INSTANCE = new ScaleXYParser();

   private ScaleXYParser() {
   }

   @Override
   public ScaleXY parse(JsonReader reader, float scale) throws IOException {
      boolean isArray;
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         isArray = true;
      } else {
         isArray = false;
      }

      if (isArray) {
         reader.beginArray();
      }

      float x = (float)reader.nextDouble();
      float y = (float)reader.nextDouble();

      // Only the first two numbers are used, and any further entries are skipped.
      while(reader.hasNext()) {
         reader.skipValue();
      }

      if (isArray) {
         reader.endArray();
      }

      // Percentages become factors multiplied by scale. For example, [50, 200] with scale 2 gives
      // 1.0 and 4.0.
      return new ScaleXY(x / 100.0F * scale, y / 100.0F * scale);
   }
}
