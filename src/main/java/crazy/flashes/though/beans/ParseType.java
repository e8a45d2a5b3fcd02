package crazy.flashes.though.beans;

import java.io.Serializable;

/**
 * Each constant takes a display label. The fields below are mutable, and every constant is one
 * shared instance, so a setter call is seen by all code using that constant.
 */
public enum ParseType implements Serializable {
    ALL_EXAM("全部解析"),
    WRONG_EXAM("错题解析"),
    SINGLE_EXAM("单题解析"),
    COLLECT_EXAM("收藏"),ERROR_EXAM("错题巩固"),
    ERROR_LOOK("查看错题"),ERROR_DESTROY("已消灭错题");

    /**
     * Name starts as the constant's label; sign, id and type start as null or 0 until something
     * sets them.
     */
    public String name;
    public String sign;
    public int id;
    public int type;

    /**
     * The label is the name until setName assigns another.
     */
    ParseType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
