/*
 * Walks raw BLE advertising data as length-prefixed structures and fills a BeaconEntry's version
 * fields from those of type 0xFF. The entry starts at V1, and every 0xFF structure with eight
 * payload bytes overwrites version, so the last one decides. Only manufacturer 0xFAFA with code 1
 * gives V2_1 plus protocol, version and burst values.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AdvertisementParser {

    // CTOR

    AdvertisementParser() {
    }


    // UTILS

    public static void parse(final BeaconEntry entry, final byte[] rawData) {

        final ByteBuffer data = ByteBuffer.wrap(rawData).order(ByteOrder.BIG_ENDIAN);

        entry.version = BeaconEntry.BeaconVersion.V1;

        // Each structure: length byte, type byte, then (length - 1) data bytes
        while (data.hasRemaining()) {

            final int len = data.get() & 0xFF;
            // A zero length ends parsing, as does a length byte with nothing after it.
            if (len == 0 || !data.hasRemaining()) {
                break;
            }

            final int type = data.get() & 0xFF;
            // Other types, or 0xFF structures with fewer than eight payload bytes, are skipped;
            // the min keeps a length that runs past the data from moving beyond the limit.
            if (type != 0xFF || len - 1 < 8 || data.remaining() < 8) {
                ((Buffer) data).position(data.position() + Math.min(len - 1, data.remaining()));
                continue;
            }

            // The eight fixed bytes follow: id 2, code 1, protocol 2, version 2, flag 1. With len
            // 9 there is nothing left over and the skip below moves 0.
            final int manufacturerId = data.getShort() & 0xFFFF;
            final int beaconCode = data.get() & 0xFF;
            final int beaconProtoVal = (data.getShort() & 0xFFFF);
            final int beaconVersion = data.getShort() & 0xFFFF;
            final int beaconFlag = data.get() & 0xFF;
            ((Buffer) data).position(data.position() + Math.min(len - 9, data.remaining()));

            // 0xFAFA reads the same in either byte order, so the big-endian read does not affect
            // this check.
            if (manufacturerId != 0xFAFA) {
                entry.version = BeaconEntry.BeaconVersion.Unknown;
                continue;
            }

            switch (beaconCode) {
                case 1:
                    entry.version = BeaconEntry.BeaconVersion.V2_1;
                    entry.protocolValue = beaconProtoVal;
                    entry.versionValue = beaconVersion;
                    entry.supportsBurst = (beaconFlag & 0x01) == 0x01;
                    break;
                default:
                    entry.version = BeaconEntry.BeaconVersion.Unknown;
                    break;
            }
        }
    }


}
