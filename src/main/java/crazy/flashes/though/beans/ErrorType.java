/*
 * Lists five error categories, declared with the int arguments 0 to 4, which match their ordinal
 * positions.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

public enum ErrorType implements Serializable {
    ERROR_ALL(0),
    ERROR_HISTORY(1),
    ERROR_DAILY(2),
    ERROR_SIMULATION(3),
    ERROR_CHAPTER(4);
    ErrorType(int type) {
    }
}
