/*
 * Forwards each call unchanged to the parseFromSection method of the matching media3 splice
 * command, and returns what that parser builds. The schedule parser needs only the bytes. The
 * insert and time-signal parsers also take the PTS adjustment and a TimestampAdjuster. The
 * private-command parser takes a byte length and the PTS adjustment.
 */
package androidx.media3.extractor.metadata.scte35;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

/**
 * Public door to media3's splice command parsers, which media3 keeps package-private: the app's
 * own splice decoder (app.media.scte35.SpliceMetadataDecoder) sits outside this package.
 */
public final class SpliceSections {

  /**
   * Holds only static forwarders; the private constructor keeps the class from being instantiated.
   */
  private SpliceSections() {}

  public static SpliceScheduleCommand parseSchedule(ParsableByteArray data) {
    return SpliceScheduleCommand.parseFromSection(data);
  }

  public static SpliceInsertCommand parseInsert(
      ParsableByteArray data, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    return SpliceInsertCommand.parseFromSection(data, ptsAdjustment, timestampAdjuster);
  }

  /**
   * length is passed through as given, and PrivateCommand uses it when it reads the command from
   * the array.
   */
  public static PrivateCommand parsePrivate(ParsableByteArray data, int length, long ptsAdjustment) {
    return PrivateCommand.parseFromSection(data, length, ptsAdjustment);
  }

  public static TimeSignalCommand parseTimeSignal(
      ParsableByteArray data, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    return TimeSignalCommand.parseFromSection(data, ptsAdjustment, timestampAdjuster);
  }
}
