package crazy.flashes.though.beans;

public enum DayNight {
    DAY, NIGHT
}
