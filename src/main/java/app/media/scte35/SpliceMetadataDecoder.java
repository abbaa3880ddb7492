/*
 * Reads one SCTE-35 splice_info_section from an array-backed ByteBuffer and wraps the parsed
 * command in Metadata. decode reads the fixed header with a bit reader, then moves a byte reader
 * over the same array to the command body. It hands that body to the SpliceSections parser chosen
 * by the command type, and insert and time-signal parsing also use a TimestampAdjuster kept across
 * calls.
 */
package app.media.scte35;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceSections;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Decodes splice info sections and produces splice commands.
 */
public final class SpliceMetadataDecoder extends SimpleMetadataDecoder {

  public final ParsableByteArray data;
  public final ParsableBitArray bits;
  public TimestampAdjuster timestampAdjuster;

  /** Creates a new splice info decoder. */
  public SpliceMetadataDecoder() {
    data = new ParsableByteArray();
    bits = new ParsableBitArray();
  }

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // The adjuster is rebuilt on the first call or when the subsample offset changes. Seeding it
    // with timeUs minus the offset makes its offset equal subsampleOffsetUs: timeUs 5000000 and
    // offset 1000000 give an offset of 1000000, so later buffers with that offset reuse it.
    if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
      timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
      timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }

    // Both readers start at index 0 of the backing array and stop at the buffer's limit.
    byte[] inputData = buffer.array();
    int size = buffer.limit();
    data.reset(inputData, size);
    bits.reset(inputData, size);
    // Skip the section header fields that precede pts_adjustment.
    bits.skipBits(39);

    // This is a 33-bit value: the top bit is shifted to bit 32, and the low 32 bits are masked to
    // stop sign extension.
    long ptsAdjustment = ((long) bits.readBits(1) << 32) | (bits.readBits(32) & 0xFFFFFFFFL);
    // Skip the fields that precede splice_command_length.
    bits.skipBits(20);
    int spliceCommandLength = bits.readBits(12);
    int spliceCommandType = bits.readBits(8);

    SpliceCommand command = null;
    // The bit reader has consumed 39+33+20+12+8 = 112 bits, or 14 bytes, so this skip puts the
    // byte reader at the start of the command body.
    data.skipBytes(14);
    switch (spliceCommandType) {
      case SPLICE_COMMAND_TYPE_NULL:
        command = new SpliceNullCommand();
        break;
      case SPLICE_COMMAND_TYPE_SPLICE_SCHEDULE:
        command = SpliceSections.parseSchedule(data);
        break;
      case SPLICE_COMMAND_TYPE_SPLICE_INSERT:
        command =
            SpliceSections.parseInsert(
                data, ptsAdjustment, timestampAdjuster);
        break;
      case SPLICE_COMMAND_TYPE_PRIVATE_COMMAND:
        command = SpliceSections.parsePrivate(data, spliceCommandLength, ptsAdjustment);
        break;
      case SPLICE_COMMAND_TYPE_TIME_SIGNAL:
        command = SpliceSections.parseTimeSignal(data, ptsAdjustment, timestampAdjuster);
        break;
      default:
        break;
    }
    // Unknown command types leave command null and give an empty Metadata.
    return command == null ? new Metadata() : new Metadata(command);
  }


  private static final int SPLICE_COMMAND_TYPE_NULL = 0x00;
  private static final int SPLICE_COMMAND_TYPE_SPLICE_SCHEDULE = 0x04;
  private static final int SPLICE_COMMAND_TYPE_SPLICE_INSERT = 0x05;
  private static final int SPLICE_COMMAND_TYPE_TIME_SIGNAL = 0x06;
  private static final int SPLICE_COMMAND_TYPE_PRIVATE_COMMAND = 0xFF;
}
