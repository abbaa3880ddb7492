/*
 * Sits in Lottie's own parser package so it can reach that package's non-public helpers. It
 * re-exposes each helper as a public static method that forwards its arguments and returns the
 * helper's result. Parsers living elsewhere call these instead of the helpers, and implement the
 * nested ValueParser.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * Public door to the parser helpers that Lottie keeps package-private, for the copies of Lottie's
 * parsers that the app carries in its own package (lottie/).
 */
public final class LottieParserAccess {

   /** Lottie's ValueParser, open to implementers outside this package. */
   public interface ValueParser<V> extends com.airbnb.lottie.parser.ValueParser<V> {
   }

   /**
    * Holds only static forwarders, so no instances are made.
    */
   private LottieParserAccess() {
   }

   /**
    * An IOException from the reader passes through every forwarder unchanged.
    */
   public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
      return AnimatableValueParser.parseInteger(reader, composition);
   }

   public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
      return AnimatableValueParser.parsePoint(reader, composition);
   }

   public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition) throws IOException {
      return AnimatableValueParser.parseScale(reader, composition);
   }

   public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
      return AnimatableValueParser.parseColor(reader, composition);
   }

   public static PathKeyframe parsePathKeyframe(JsonReader reader, LottieComposition composition) throws IOException {
      return PathKeyframeParser.parse(reader, composition);
   }

   /**
    * The wildcard lets a list of any keyframe subtype be passed without a cast.
    */
   public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
      KeyframesParser.setEndFrames(keyframes);
   }

   public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
      return JsonUtils.jsonToPoint(reader, scale);
   }
}
