/*
 * Holds a flat table of named int identifiers and nothing else, with no methods and no mutable
 * state. Section comments group the constants by the feature their names point to, and within the
 * symbology sections most families share a high byte, such as 0x01xx for the Code 39 entries and
 * 0x05xx for the UPC and EAN entries. No two constants share a value, but sections interleave
 * inside the same numeric blocks, so a new id has to be checked against every constant rather than
 * only its own section. Every member is a static final int set from a literal, which makes each
 * one a compile-time constant that Java copies into the class files of its callers, so a changed
 * value only reaches them once they are recompiled.
 */
package android.device.scanner.configuration;

/**
 * The class has no instance members, so it is used only through static access such as
 * PropertyID.CODE39_ENABLE. Because every field is a constant expression, these ids can also serve
 * as case labels in a switch over a property id.
 */
public final class PropertyID{

    // ---:[ GENERAL PROPERTY ]:---
    public static final int SEND_GOOD_READ_BEEP_ENABLE                   = 0x00000006;
    /**
     * The general section has no numeric range of its own. It mixes 0x03 through 0x0E and 0x23
     * through 0x2F with ids in 0x0104 through 0x010F, which lie in the same 0x01xx block as the
     * Code 39 entries, so only the heading groups these ids.
     */
    public static final int SEND_GOOD_READ_VIBRATE_ENABLE                = 0x00000007;
    public static final int TRIGGERING_MODES                             = 0x00000008;
    public static final int GOOD_READ_BEEP_ENABLE                        = 0x00000009;
    /**
     * This id is listed between 0x09 and 0x0A but has the value 0x23. Declaration order here says
     * nothing about value order, so look ids up by value when searching for a free one.
     */
    public static final int GOOD_READ_BEEP_AUDIO_FILE                    = 0x00000023;
    public static final int GOOD_READ_VIBRATE_ENABLE                     = 0x0000000A;
    public static final int LABEL_APPEND_ENTER                           = 0x0000000B;
    public static final int IMAGE_PICKLIST_MODE                          = 0x0000000C;
    public static final int TRIGGERING_LOCK                              = 0x0000000D;
    public static final int IMAGE_ONE_D_INVERSE                          = 0x0000000E;
    public static final int LABEL_MATCHER_PATTERN                        = 0x00000024;
    public static final int SEND_LABEL_PREFIX_SUFFIX                     = 0x00000025;
    public static final int LABEL_PREFIX                                 = 0x00000026;
    public static final int LABEL_SUFFIX                                 = 0x00000027;
    /**
     * The three LABEL_MATCHER ids are not adjacent. PATTERN is 0x24, while TARGETREGEX and
     * REPLACEMENT are 0x0104 and 0x0106, with CODE39_FULL_ASCII at 0x0105 between them, so one
     * related id cannot be reached from another by adding a fixed offset.
     */
    public static final int LABEL_MATCHER_TARGETREGEX                    = 0x00000104;
    public static final int LABEL_MATCHER_REPLACEMENT                    = 0x00000106;
    public static final int REMOVE_NONPRINT_CHAR                         = 0x00000107;
    public static final int LABEL_SEPARATOR_ENABLE                       = 0x00000109;
    public static final int LABEL_FORMAT_SEPARATOR_CHAR                  = 0x0000010A;
    public static final int TRIGGERING_SLEEP_WORK                        = 0x0000010B;
    public static final int DPM_DECODE_MODE                              = 0x0000010F;
    public static final int LASER_ON_TIME                                = 0x00000028;
    public static final int TIMEOUT_BETWEEN_SAME_SYMBOL                  = 0x00000029;
    public static final int LINEAR_CODE_TYPE_SECURITY_LEVEL              = 0x0000002A;
    /**
     * At 0x03 this is the lowest value in the class, although it is declared after 0x2A. Together
     * with the two triggering ids below, it means every value from 0x03 through 0x0E is taken.
     */
    public static final int LINEAR_1D_QUIET_ZONE_LEVEL                   = 0x00000003;
    public static final int FUZZY_1D_PROCESSING                          = 0x0000002B;
    public static final int MULTI_DECODE_MODE                            = 0x0000002C;
    public static final int BAR_CODES_TO_READ                            = 0x0000002D;
    public static final int FULL_READ_MODE                               = 0x0000002E;
    /**
     * Every value from 0x23 through this 0x2F is used by the general section, so a new general id
     * cannot go into that run.
     */
    public static final int CODING_FORMAT                                = 0x0000002F;

    // ---:[ TRIGGERING MODES ]:---
    public static final int IMAGE_EXPOSURE_MODE                          = 0x00000004;  // Image Triggering Modes : Automatic Exposure
    public static final int IMAGE_FIXED_EXPOSURE                         = 0x00000005;  // Image Triggering Modes : Fixed Exposure

    // ---:[ KEYBOARD OPTION ]:---
    public static final int TRANSMIT_CODE_ID                             = 0x0000010C;
    public static final int CHARACTER_DATA_DELAY                         = 0x0000010D;
    public static final int APPEND_ENTER_DELAY                           = 0x0000010E;

    // ---:[ 1D PROPERTY ]:---
    public static final int CODE39_ENABLE                                = 0x00000100;
    public static final int CODE39_ENABLE_CHECK                          = 0x00000102;
    public static final int CODE39_SEND_CHECK                            = 0x00000103;
    public static final int CODE39_FULL_ASCII                            = 0x00000105;
    public static final int CODE39_Quiet_Zone                            = 0x00000122;
    public static final int CODE39_START_STOP                            = 0x00000123;
    public static final int CODE39_SECURITY_LEVEL                        = 0x00000124;
    /**
     * Length pairs at low bytes 0x20 and 0x21 are used here and by D25, Codabar, Code 93 and Data
     * Matrix. Code 11, Code 128, MSI and GS1 expanded use 0x24 and 0x25, I25 uses 0x28 and 0x29,
     * and M25 uses 0x0E and 0x0F. A length id therefore cannot be computed from an enable id.
     */
    public static final int CODE39_LENGTH1                               = 0x00000120;
    public static final int CODE39_LENGTH2                               = 0x00000121;

    /**
     * These three are listed apart from Code 39 but share its 0x01xx block. TRIOPTIC_ENABLE at
     * 0x0108 falls inside the general and keyboard run 0x0104 through 0x010F.
     */
    public static final int TRIOPTIC_ENABLE                              = 0x00000108;
    public static final int CODE32_ENABLE                                = 0x00000110;
    public static final int CODE32_SEND_START                            = 0x00000113;
    public static final int C25_ENABLE                                   = 0x00000114;

    /**
     * The 0x02xx block is shared by D25, M25, Code 11 and I25, and their ids interleave. For
     * example, M25 is at 0x0208, Code 11 at 0x020A, M25 again at 0x020D and I25 at 0x0210, so a
     * new id for any one of them must be checked against all four.
     */
    public static final int D25_ENABLE                                   = 0x00000200;
    public static final int D25_LENGTH1                                  = 0x00000220;
    public static final int D25_LENGTH2                                  = 0x00000221;

    public static final int M25_ENABLE                                   = 0x00000208;
    public static final int M25_ENABLE_CHECK                             = 0x00000209;
    public static final int M25_SEND_CHECK                               = 0x0000020D;
    public static final int M25_LENGTH1                                  = 0x0000020E;
    public static final int M25_LENGTH2                                  = 0x0000020F;

    public static final int CODE11_ENABLE                                = 0x0000020A;
    public static final int CODE11_ENABLE_CHECK                          = 0x0000020B;
    public static final int CODE11_SEND_CHECK                            = 0x0000020C;
    public static final int CODE11_LENGTH1                               = 0x00000224;
    public static final int CODE11_LENGTH2                               = 0x00000225;

    public static final int I25_ENABLE                                   = 0x00000210;
    public static final int I25_ENABLE_CHECK                             = 0x00000212;
    public static final int I25_SEND_CHECK                               = 0x00000213;
    public static final int I25_LENGTH1                                  = 0x00000228;
    public static final int I25_LENGTH2                                  = 0x00000229;
    public static final int I25_TO_EAN13                                 = 0x0000022A;

    /**
     * These continue the I25 run straight after I25_TO_EAN13. Every value from 0x0228 through
     * 0x022C is therefore I25's.
     */
    public static final int I25_QUIET_ZONE                               = 0x0000022B;
    public static final int I25_SECURITY_LEVEL                           = 0x0000022C;

    /**
     * The 0x03xx block belongs only to Codabar. Its ENABLE_CHECK and SEND_CHECK ids come after its
     * length pair, at 0x0322 and 0x0323, not just after the enable id as they do for Code 39, M25,
     * Code 11 and I25.
     */
    public static final int CODABAR_ENABLE                               = 0x00000300;
    public static final int CODABAR_NOTIS                                = 0x00000305;
    public static final int CODABAR_CLSI                                 = 0x00000306;
    public static final int CODABAR_LENGTH1                              = 0x00000320;
    public static final int CODABAR_LENGTH2                              = 0x00000321;
    public static final int CODABAR_ENABLE_CHECK                         = 0x00000322;
    public static final int CODABAR_SEND_CHECK                           = 0x00000323;
    public static final int CODABAR_SEND_START                           = 0x00000324;
    public static final int CODABAR_CONCATENATE                          = 0x00000325;

    /**
     * The 0x04xx block is split between Code 93 (0x0400, 0x0420 and 0x0421) and Code 128 (0x0408,
     * 0x040A to 0x040D, and 0x0424 to 0x0429), with 0x0409 unused by either.
     */
    public static final int CODE93_ENABLE                                = 0x00000400;
    public static final int CODE93_LENGTH1                               = 0x00000420;
    public static final int CODE93_LENGTH2                               = 0x00000421;

    public static final int CODE128_ENABLE                               = 0x00000408;
    public static final int CODE128_LENGTH1                              = 0x00000424;
    public static final int CODE128_LENGTH2                              = 0x00000425;
    public static final int CODE_ISBT_128                                = 0x00000426;
    public static final int CODE128_REDUCED_QUIET_ZONE                   = 0x00000427;
    public static final int CODE128_CHECK_ISBT_TABLE                     = 0x00000428;
    public static final int CODE_ISBT_Concatenation_MODE                 = 0x00000429;
    public static final int CODE128_SECURITY_LEVEL                       = 0x0000040A;
    public static final int CODE128_IGNORE_FNC4                          = 0x0000040B;
    public static final int CODE128_GS1_ENABLE                           = 0x0000040C;
    /**
     * Callers refer to this name exactly as written, including the double underscore and the mixed
     * case, as they do for other mixed-case names here such as CODE39_Quiet_Zone.
     */
    public static final int GS1128__UCCEAN_Composite                      = 0x0000040D;

    /**
     * UPC-E and UPC-E1 each take four consecutive ids, 0x0508 to 0x050B and 0x050C to 0x050F.
     * UPC-A uses 0x0500 and 0x0502 to 0x0504, skipping 0x0501.
     */
    public static final int UPCA_ENABLE                                  = 0x00000500;
    public static final int UPCA_SEND_CHECK                              = 0x00000502;
    public static final int UPCA_SEND_SYS                                = 0x00000503;
    public static final int UPCA_TO_EAN13                                = 0x00000504;

    public static final int UPCE_ENABLE                                  = 0x00000508;
    public static final int UPCE_SEND_CHECK                              = 0x00000509;
    public static final int UPCE_SEND_SYS                                = 0x0000050A;
    public static final int UPCE_TO_UPCA                                 = 0x0000050B;

    public static final int UPCE1_ENABLE                                 = 0x0000050C;
    public static final int UPCE1_SEND_CHECK                             = 0x0000050D;
    public static final int UPCE1_SEND_SYS                               = 0x0000050E;
    public static final int UPCE1_TO_UPCA                                = 0x0000050F;

    public static final int EAN13_ENABLE                                 = 0x00000510;
    public static final int EAN13_BOOKLANDEAN                            = 0x00000514;
    public static final int EAN13_BOOKLAND_FORMAT                        = 0x00000515;
    public static final int EAN13_SEND_CHECK                             = 0x00000516;

    public static final int EAN8_ENABLE                                  = 0x00000518;
    public static final int EAN8_SEND_CHECK                              = 0x00000519;
    public static final int EAN8_TO_EAN13                                = 0x0000051B;

    public static final int EAN_EXT_ENABLE_2_5_DIGIT                     = 0x0000051C;

    /**
     * UCC_REDUCED_QUIET_ZONE at 0x051A fills the gap between EAN8_SEND_CHECK (0x0519) and
     * EAN8_TO_EAN13 (0x051B). The other three UCC ids sit at 0x0605 to 0x0607, just below
     * MSI_ENABLE at 0x0608.
     */
    public static final int UCC_REDUCED_QUIET_ZONE                       = 0x0000051A;
    public static final int UCC_COUPON_EXT_REPORT_MODE                   = 0x00000607;
    public static final int UCC_EAN_ZERO_EXTEND                          = 0x00000606;
    public static final int UCC_EAN_SUPPLEMENTAL_MODE                    = 0x00000605;

    public static final int UPC_EAN_SECURITY_LEVEL                       = 0x0000051D;
    public static final int UCC_COUPON_EXT_CODE                          = 0x0000051F;

    /**
     * MSI takes 0x0608 and 0x060A to 0x060C, plus a length pair at 0x0624 and 0x0625, leaving
     * 0x0609 unused.
     */
    public static final int MSI_ENABLE                                   = 0x00000608;
    public static final int MSI_REQUIRE_2_CHECK                          = 0x0000060A;
    public static final int MSI_SEND_CHECK                               = 0x0000060B;
    public static final int MSI_CHECK_2_MOD_11                           = 0x0000060C;
    public static final int MSI_LENGTH1                                  = 0x00000624;
    public static final int MSI_LENGTH2                                  = 0x00000625;

    /**
     * The GS1 ids are the only ones in the 0x08xx block, arranged as 0x0800, 0x0801, 0x0808,
     * 0x0809, 0x0810, 0x0824 and 0x0825.
     */
    public static final int GS1_14_ENABLE                                = 0x00000800;
    public static final int GS1_14_TO_UPC_EAN                            = 0x00000801;

    public static final int GS1_LIMIT_ENABLE                             = 0x00000808;
    public static final int GS1_LIMIT_Security_Level                     = 0x00000809;
    public static final int GS1_EXP_ENABLE                               = 0x00000810;
    public static final int GS1_EXP_LENGTH1                              = 0x00000824;
    public static final int GS1_EXP_LENGTH2                              = 0x00000825;

    public static final int US_POSTNET_ENABLE                            = 0x00000910;
    public static final int US_PLANET_ENABLE                             = 0x00000911;
    public static final int US_POSTAL_SEND_CHECK                         = 0x00000912;

    public static final int USPS_4STATE_ENABLE                           = 0x00000913;
    public static final int UPU_FICS_ENABLE                              = 0x00000914;
    public static final int ROYAL_MAIL_ENABLE                            = 0x00000915;
    public static final int ROYAL_MAIL_SEND_CHECK                        = 0x00000916;
    public static final int AUSTRALIAN_POST_ENABLE                       = 0x00000917;
    public static final int KIX_CODE_ENABLE                              = 0x00000918;
    public static final int JAPANESE_POST_ENABLE                         = 0x00000919;

    public static final int KOREA_POST_ENABLE                            = 0x00000920;
    public static final int Canadian_POSTAL_ENABLE                       = 0x00000922;
    /**
     * The postal ids run from 0x0910 to 0x0919 and resume at 0x0920, so in hex 0x091A through
     * 0x091F are unused. This id (0x0921) is declared after Canadian_POSTAL_ENABLE even though it
     * is lower.
     */
    public static final int POSTAL_GROUP_TYPE_ENABLE                     = 0x00000921;

    // ---:[ 2D PROPERTY ]:---
    public static final int PDF417_ENABLE                                = 0x00000A00;
    /**
     * The 0x0Axx block holds ids from three sections: these 2D ids, the DEC and output ids below,
     * and the cache ids under the specific section. Any value from 0x0A00 to 0x0A46 has to be
     * checked across all of them.
     */
    public static final int MICROPDF417_ENABLE                           = 0x00000A08;
    public static final int COMPOSITE_CC_AB_ENABLE                       = 0x00000A30;
    public static final int COMPOSITE_CC_C_ENABLE                        = 0x00000A40;
    public static final int COMPOSITE_TLC39_ENABLE                       = 0x00000A41;
    /**
     * At 0x0A39 this is lower than the two composite ids declared just before it.
     */
    public static final int COMPOSITE_UPC_MODE                           = 0x00000A39;


    /**
     * These two fill 0x0A42 and 0x0A43, between the composite ids ending at 0x0A41 and the OCR ids
     * starting at 0x0A44.
     */
    public static final int HANXIN_ENABLE                                = 0x00000A42;
    public static final int HANXIN_INVERSE                               = 0x00000A43;

    public static final int DATAMATRIX_ENABLE                            = 0x00000B00;
    public static final int DATAMATRIX_LENGTH1                           = 0x00000B20;
    public static final int DATAMATRIX_LENGTH2                           = 0x00000B21;
    public static final int DATAMATRIX_INVERSE                           = 0x00000B22;
    /**
     * The four SYMBOL_SIZE ids lie outside the 0x0Bxx block. QR, Aztec, MaxiCode and Data Matrix
     * use 0x64, 0x65, 0x66 and 0x67, so each must be looked up by name.
     */
    public static final int DATAMATRIX_SYMBOL_SIZE                       = 0x00000067;

    public static final int MAXICODE_ENABLE                              = 0x00000B08;
    public static final int MAXICODE_SYMBOL_SIZE                         = 0x00000066;

    public static final int QRCODE_ENABLE                                = 0x00000B10;
    public static final int MICROQRCODE_ENABLE                           = 0x00000B14;
    public static final int QRCODE_INVERSE                               = 0x00000B15;
    public static final int QRCODE_SYMBOL_SIZE                           = 0x00000064;

    public static final int AZTEC_ENABLE                                 = 0x00000B18;
    public static final int AZTEC_INVERSE                                = 0x00000B19;
    public static final int AZTEC_SYMBOL_SIZE                            = 0x00000065;

    /**
     * At 0x0B09 this follows MAXICODE_ENABLE (0x0B08) numerically, although it is declared after
     * the QR and Aztec ids.
     */
    public static final int DOTCODE_ENABLE                               = 0x00000B09;


    /**
     * These follow DATAMATRIX_INVERSE (0x0B22) as 0x0B23 to 0x0B29. The four window ids are
     * consecutive, 0x0B26 to 0x0B29, and the debug id jumps to 0x0B30, leaving 0x0B2A through
     * 0x0B2F unused.
     */
    public static final int DEC_2D_LIGHTS_MODE                           = 0x00000B23;
    public static final int DEC_2D_CENTERING_ENABLE                      = 0x00000B24;
    public static final int DEC_2D_CENTERING_MODE                        = 0x00000B25;
    public static final int DEC_2D_WINDOW_UPPER_LX                       = 0x00000B26;
    public static final int DEC_2D_WINDOW_UPPER_LY                       = 0x00000B27;
    public static final int DEC_2D_WINDOW_LOWER_RX                       = 0x00000B28;
    public static final int DEC_2D_WINDOW_LOWER_RY                       = 0x00000B29;
    public static final int DEC_2D_DEBUG_WINDOW_ENABLE                   = 0x00000B30;


    // ---:[ DEC PROPERTY ]:---
    public static final int DEC_ES_EXPOSURE_METHOD                       = 0x00000A09;
    /**
     * After DEC_ES_EXPOSURE_METHOD at 0x0A09 the run restarts at 0x0A10, so 0x0A0A through 0x0A0F
     * are unused. It then continues without a gap through 0x0A29 before adding 0x0A2A and 0x0A2B.
     */
    public static final int DEC_ES_TARGET_VALUE                          = 0x00000A10;
    public static final int DEC_ES_TARGET_PERCENTILE                     = 0x00000A11;
    public static final int DEC_ES_TARGET_ACCEPT_GAP                     = 0x00000A12;
    public static final int DEC_ES_MAX_EXP                               = 0x00000A13;
    public static final int DEC_ES_MAX_GAIN                              = 0x00000A14;
    public static final int DEC_ES_FRAME_RATE                            = 0x00000A15;
    public static final int DEC_ES_CONFORM_IMAGE                         = 0x00000A16;
    public static final int DEC_ES_CONFORM_TRIES                         = 0x00000A17;
    public static final int DEC_ES_SPECULAR_EXCLUSION                    = 0x00000A18;
    public static final int DEC_ES_SPECULAR_SAT                          = 0x00000A19;
    public static final int DEC_ES_SPECULAR_LIMIT                        = 0x00000A20;
    public static final int DEC_ES_FIXED_EXP                             = 0x00000A21;
    public static final int DEC_ES_FIXED_GAIN                            = 0x00000A22;
    public static final int DEC_ES_FIXED_FRAME_RATE                      = 0x00000A23;
    /**
     * These continue the run straight after DEC_ES_FIXED_FRAME_RATE (0x0A23).
     */
    public static final int DEC_ILLUM_POWER_LEVEL                        = 0x00000A24;
    public static final int DEC_PICKLIST_AIM_MODE                        = 0x00000A25;
    public static final int DEC_PICKLIST_AIM_DELAY                       = 0x00000A26;
    public static final int DEC_MaxMultiRead_COUNT                       = 0x00000A27;
    public static final int DEC_Multiple_Decode_TIMEOUT                  = 0x00000A28;
    public static final int DEC_Multiple_Decode_MODE                     = 0x00000A29;
    public static final int DEC_Multiple_Decode_INTERVAL                 = 0x00000A2A;
    public static final int DEC_EachImageAttempt_TIME                    = 0x00000A2B;

    /**
     * The OCR ids take 0x0A44 to 0x0A46, the highest values in the 0x0Axx block.
     */
    public static final int DEC_OCR_MODE                                 = 0x00000A44;
    public static final int DEC_OCR_TEMPLATE                             = 0x00000A45;
    public static final int DEC_OCR_USER_TEMPLATE                        = 0x00000A46;

    /**
     * These two are the only ids in the 0x0Cxx block.
     */
    public static final int DEC_DECODE_DELAY                             = 0x00000C01;
    public static final int DEC_DECODE_DEBUG_MODE                        = 0x00000C02;

    /**
     * OUT_CLIPBOARD_PASTE_ENABLE is 0x0A36, not 0x0A33, because 0x0A33 to 0x0A35 are taken by the
     * CACHE_DATA ids in the specific section.
     */
    public static final int OUT_EDITORTEXT_MODE                          = 0x00000A31;
    public static final int OUT_CLIPBOARD_ENABLE                         = 0x00000A32;
    public static final int OUT_CLIPBOARD_PASTE_ENABLE                   = 0x00000A36;


    // ---:[ COMMUNICATION INTERFACE ]:---
    public static final int WEDGE_KEYBOARD_ENABLE                        = 0x00011170;
    /**
     * These values and the intent ids below exceed 0xFFFF. Storing a property id in a short or
     * char would therefore truncate them into other values, while an int holds them unchanged.
     */
    public static final int WEDGE_KEYBOARD_TYPE                          = 0x00011171;
    public static final int WEDGE_INTENT_ENABLE                          = 0x00011172;
    public static final int WEDGE_INTENT_ACTION_NAME                     = 0x00030D40;
    public static final int WEDGE_INTENT_LABEL_TYPE_TAG                  = 0x00030D41;
    public static final int WEDGE_INTENT_DATA_STRING_TAG                 = 0x00030D42;
    public static final int WEDGE_INTENT_DECODE_DATA_TAG                 = 0x00030D43;
    /**
     * The intent ids are declared from 0x30D40 to 0x30D43 first, then 0x30D37, 0x30D38 and
     * 0x30D36. Values 0x30D39 through 0x30D3F are not used.
     */
    public static final int WEDGE_INTENT_FOREGROUND_FLAG                 = 0x00030D37;
    public static final int WEDGE_INTENT_CATEGORY_NAME                   = 0x00030D38;
    public static final int WEDGE_INTENT_DELIVERY_MODE                   = 0x00030D36;

    // ---:[ SPECIFIC ]:---
    public static final int SUSPENSION_BUTTON                            = 0x00002018;
    /**
     * These two are the only ids in the 0x20xx range.
     */
    public static final int SCAN_HANDLE                                  = 0x00002019;

    /**
     * This is the largest value in the class and the only one with bits set above 0x000FFFFF. It
     * is still a positive int, so it sorts after every other id in a signed comparison.
     */
    public static final int SPECIFIC_CODE_GS                             = 0x1A014006;

    /**
     * These fill 0x0A33 to 0x0A35, between OUT_CLIPBOARD_ENABLE and OUT_CLIPBOARD_PASTE_ENABLE,
     * although they are declared in a different section.
     */
    public static final int CACHE_DATA_ENABLE                            = 0x00000A33;
    public static final int CACHE_DATA_LIMIT_ENABLE                      = 0x00000A34;
    public static final int CACHE_DATA_LIMIT_TIME                        = 0x00000A35;

    /**
     * These continue the SYMBOL_SIZE run, so every value from 0x64 through 0x6B is used by the 2D
     * and specific sections together.
     */
    public static final int LOW_POWER_SLEEP_MODE                         = 0x00000068;
    public static final int LOW_POWER_SLEEP_TIMEOUT                      = 0x00000069;
    public static final int LOW_CONTRAST_IMPROVED                        = 0x0000006A;
    public static final int LOW_CONTRAST_IMPROVED_ALGORITHM              = 0x0000006B;


}
