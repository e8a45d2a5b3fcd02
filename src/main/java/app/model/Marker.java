package app.model;

/** Event: the chosen subjects changed. */
public class Marker {
}
