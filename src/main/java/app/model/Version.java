package app.model;

/** Event: a material was bought. */
public class Version {

    public int code;

    public Version(int code) {
        this.code = code;
    }
}
