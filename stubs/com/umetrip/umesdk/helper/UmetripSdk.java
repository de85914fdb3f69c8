// Stand-in for the Umetrip check-in SDK (com.umetrip.umesdk): the bundle keys and the jump type the app sets.
package com.umetrip.umesdk.helper;

public class UmetripSdk {

    public static final int JUMP_TO_TRAVEL_RECORD = 1;
    public static final int JUMP_TO_SEAT_MAP = 2;

    public static final String MOBILE = "mobile";
    public static final String CERT_TYPE = "cert_type";
    public static final String CERT_NO = "cert_no";
    public static final String FLIGHT_NO = "flight_no";

    private static int sJumpType = JUMP_TO_TRAVEL_RECORD;

    private UmetripSdk() {
    }

    /** Which SDK page the next check-in activity opens on. */
    public static void setJumpType(int jumpType) {
        sJumpType = jumpType;
    }

    public static int getJumpType() {
        return sJumpType;
    }
}
