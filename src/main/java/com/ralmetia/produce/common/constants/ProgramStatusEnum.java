/*
 * Program states, each paired with a numeric index and a display name.
 */
package com.ralmetia.produce.common.constants;

public enum ProgramStatusEnum {
    DELETE(-1, "删除"),
    /**
     * The indexes are not in declaration order; WAITING is 5.
     */
    WAITING(5, "等待中"),
    EDIT(1,"编辑中"),
    COMPOUNDING(2,"合成中"),
    COMPOUND_SUCCESS(3,"合成成功"),
    COMPOUND_FAILURE(4,"合成失败");
    private int index;
    private String name;

    ProgramStatusEnum(int index, String name){
        this.index=index;
        this.name=name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Searches the values in a linear scan. An unknown index such as 0 returns "" rather than
     * null.
     */
    public static String getNameByIndex(int index) {
        for (ProgramStatusEnum programEnum : values()) {
            if (programEnum.getIndex() == index) {
                return programEnum.getName();
            }
        }
        return "";
    }
}
