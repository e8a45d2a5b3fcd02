/*
 * Picks one of two text sizes; the constants carry no values of their own.
 */
package crazy.flashes.though.beans;

/** A: the normal text size, AA: the large one. */
public enum FontMode {
    A, AA
}
