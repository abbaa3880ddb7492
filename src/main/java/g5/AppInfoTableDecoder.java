/*
 * decode checks the first byte and passes the buffer's bytes to parseAit. parseAit reads the
 * section header and skips the common descriptors. For each application entry it reads the id,
 * then walks that entry's descriptors, taking a base URL from tag 0x02 when the profile is 0x03
 * and a name from tag 0x15. Each entry that has both values becomes one AppInfoTable, and all of
 * them are wrapped in one Metadata.
 */
package g5;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Parses application information SI tables. */
public final class AppInfoTableDecoder extends SimpleMetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // The first byte is the table id; the parser reads the whole array again from bit 0, so it
        // re-reads this byte as part of the skipped header.
        int tableId = buffer.get() & 0xFF;
        // Only table id 0x74 is parsed; any other table yields null rather than empty metadata.
        if (tableId == 0x74) {
            // The bit array is bounded by the buffer limit, not the backing array length, so
            // trailing bytes in the array are not read.
            return parseAit(new ParsableBitArray(buffer.array(), buffer.limit()));
        }
        return null;
    }

    /**
     * Parses one section starting at its table id byte and returns null when no application has
     * both a base URL and a name.
     */
    public static Metadata parseAit(ParsableBitArray sectionData) {
        // Skips the 8-bit table id plus 4 flag bits that sit before the 12-bit section length.
        sectionData.skipBits(12);
        // Example: if the two bytes after the table id are 0xB0 0x2A, the skipped 4 bits are the
        // high nibble 0xB, so the length is 0x02A, which is 42. The reader is then at byte 3.
        int sectionLength = sectionData.readBits(12);
        // The section length counts bytes after this field, so with length 100 read at byte 3 the
        // loop stops before byte 99, leaving out the trailing 4 bytes.
        int endOfSection = sectionData.getBytePosition() + sectionLength - 4; // last 4 bytes are not parsed

        // Skips 44 bits of fixed header fields plus 4 reserved bits ahead of the 12-bit descriptor
        // loop length.
        sectionData.skipBits(44);
        // Read from the low 12 bits of a two-byte field, so the value can reach 4095 bytes.
        int commonDescriptorsLength  = sectionData.readBits(12);
        // Skipped whole, because nothing in the common descriptors is kept.
        sectionData.skipBytes(commonDescriptorsLength);

        // Skips the 16-bit field ahead of the application loop without interpreting it.
        sectionData.skipBits(16);


        // Holds one AppInfoTable for each complete application entry, in the order the entries
        // appear in the section.
        ArrayList<AppInfoTable> appInfoTables = new ArrayList<>();

        // Each pass reads one application entry; a section with no entries leaves the list empty.
        while(sectionData.getBytePosition() < endOfSection) {
            // Skips 48 bits of the application identifier that come before the 8-bit id kept here.
            sectionData.skipBits(48);
            // Holds a value from 0 to 255, the range of an 8-bit read.
            int applicationId = sectionData.readBits(8);
            // These 4 bits come before a 12-bit length, the same layout as the common descriptors
            // length field.
            sectionData.skipBits(4);
            int applicationDescriptorsLength = sectionData.readBits(12);
            // Descriptor positions are byte offsets, so the loop below relies on the reader being
            // byte-aligned here.
            int startOfApplicationDescriptors = sectionData.getBytePosition();
            // Example: descriptors that start at byte 20 with length 30 end before byte 50, and
            // the setPosition after the inner loop jumps to byte 50.
            int endOfApplicationDescriptors = startOfApplicationDescriptors + applicationDescriptorsLength;
            // Both values are reset for each entry, so a URL or name from one application never
            // carries over to the next.
            String applicationBaseUrl = null;
            String applicationName = null;

            // Descriptors with unknown tags are still stepped over by their length prefix.
            while(sectionData.getBytePosition() < endOfApplicationDescriptors) {
                int applicationDescriptorTag = sectionData.readBits(8);
                // Each descriptor is one tag byte, one length byte, then that many payload bytes.
                int applicationDescriptorLength = sectionData.readBits(8);
                // Computed after both header bytes have been read, so the end covers the payload
                // only.
                int endOfApplicationDescriptor = sectionData.getBytePosition() + applicationDescriptorLength;

                // Under tag 0x02 the parser reads base URLs only when the profile value below is
                // 0x03.
                if (applicationDescriptorTag == 0x02) {
                    // The 16-bit profile value is followed by 8 bits that this parser does not
                    // use.
                    int profileIdentifier = sectionData.readBits(16);
                    sectionData.skipBits(8); // Skip unused bits

                    // For any other profile nothing is read here, and the setPosition below steps
                    // over the rest of the descriptor.
                    if(profileIdentifier == 0x03) {
                        // Only the very last base url read here will persist
                        // as an application base url.
                        while(sectionData.getBytePosition() < endOfApplicationDescriptor) {
                            // Example: a length byte of 5 reads the next 5 bytes as one ASCII
                            // string.
                            int jsonBaseUrlLength = sectionData.readBits(8);
                            applicationBaseUrl = sectionData.readBytesAsString(jsonBaseUrlLength, Charsets.US_ASCII);
                            // Each URL is followed by a count of extension entries, each entry
                            // prefixed by a one-byte length.
                            int parameterLength = sectionData.readBits(8);
                            // A count of 0 reads no entries, and the loop moves on to the next URL
                            // if the descriptor has bytes left.
                            for(int k = 0; k < parameterLength; ++k) {
                                // Each entry's own length byte gives the number of bytes to skip.
                                sectionData.skipBytes(sectionData.readBits(8)); // Skip each length-prefixed entry
                            }
                        }
                    }
                } else if (applicationDescriptorTag == 0x15) {
                    // The name is read as the whole descriptor payload, so any inner length or
                    // language fields become part of the string.
                    applicationName = sectionData.readBytesAsString(applicationDescriptorLength, Charsets.US_ASCII);
                }
                // Jumping to the declared end keeps the reader in step even when a descriptor was
                // only partly read.
                sectionData.setPosition(endOfApplicationDescriptor * 8);
            }
            // Re-anchors to the end of this application's descriptors regardless of where the
            // inner loop stopped.
            sectionData.setPosition(endOfApplicationDescriptors * 8);

            // Entries missing either the URL or the name are dropped silently.
            if(applicationBaseUrl != null && applicationName != null) {
                // The URL is the base URL with the name appended directly, with no separator
                // added.
                appInfoTables.add(new AppInfoTable(applicationId, applicationBaseUrl + applicationName));
            }

        }

        // Returns null instead of an empty Metadata when nothing was collected.
        return !appInfoTables.isEmpty() ? new Metadata(appInfoTables) : null;
    }
}
