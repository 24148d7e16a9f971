/*
 * Lists the playable content types, each pairing a string name with an integer code from 1 to 14;
 * valueOf(int) turns a stored code back into a constant.
 */
package com.cylebex.enlighten.play;

public enum PlayTypeEnum {
    MUSIC_INFO("MUSIC_INFO", 1),
    TEACH_INFO("TEACH_INFO", 2),
    CHILD_MUSIC_INFO("CHILD_MUSIC_INFO", 3),
    PARENT_CLASS_DETAIL_INFO("PARENT_CLASS_DETAIL_INFO", 4),
    STORY_MUSIC_INFO("STORY_MUSIC_INFO", 5),//老故事音频
    BOOK_READING("BOOK_READING", 6),//精读
    NORMAL_MUSIC("NORMAL_MUSIC", 7),
    CLASSICAL_MUSIC("CLASSICAL_MUSIC", 8),
    /**
     * The stored name "PARENT_COLLEGE_MUSIC" differs from the constant's name, so getName() and
     * name() disagree for this constant only.
     */
    PARENT_COLLEGE("PARENT_COLLEGE_MUSIC", 9),
    MRC_READING_CLUB("MRC_READING_CLUB", 10),//精读（故事会）
    PERSONAL_CORE_MUSIC("PERSONAL_CORE_MUSIC", 11),//老故事核心音
    PREPARATION_MUSIC("PREPARATION_MUSIC", 12),
    OFF_CRM("OFF_CRM", 13),//线下crm课程
    TIO_MUSIC_ALBUM("TIO_MUSIC_ALBUM", 14),

    ;
    private String name;
    private int value;

    PlayTypeEnum(String name, int val) {
        this.value = val;
        this.name = name;
    }

    /**
     * Overloads the compiler-supplied valueOf(String). Codes outside 1–14 return null rather than
     * throwing, so callers must check. The switch repeats the constructor codes instead of reading
     * getValue(), so a new constant also needs a new case.
     */
    public static PlayTypeEnum valueOf(int val) {
        PlayTypeEnum playTypeEnum = null;
        switch (val) {
            case 1:
                playTypeEnum = MUSIC_INFO;
                break;
            case 2:
                playTypeEnum = TEACH_INFO;
                break;
            case 3:
                playTypeEnum = CHILD_MUSIC_INFO;
                break;
            case 4:
                playTypeEnum = PARENT_CLASS_DETAIL_INFO;
                break;
            case 5:
                playTypeEnum = STORY_MUSIC_INFO;
                break;
            case 6:
                playTypeEnum = BOOK_READING;
                break;
            case 7:
                playTypeEnum = NORMAL_MUSIC;
                break;
            case 8:
                playTypeEnum = CLASSICAL_MUSIC;
                break;
            case 9:
                playTypeEnum = PARENT_COLLEGE;
                break;
            case 10:
                playTypeEnum = MRC_READING_CLUB;//精读-故事会
                break;
            case 11:
                playTypeEnum = PERSONAL_CORE_MUSIC;
                break;
            case 12:
                playTypeEnum = PREPARATION_MUSIC;
                break;
            case 13:
                playTypeEnum = OFF_CRM;
                break;
            case 14:
                playTypeEnum = TIO_MUSIC_ALBUM;
                break;
            default:
                break;
        }
        return playTypeEnum;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the number valueOf(int) accepts: TIO_MUSIC_ALBUM gives 14, and valueOf(14) returns
     * it.
     */
    public int getValue() {
        return value;
    }
}
