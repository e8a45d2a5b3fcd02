/*
 * Carries the home screen's paper counters. All three are Strings, so a count or rate is shown as
 * sent, and any maths on it needs parsing first.
 */
package crazy.flashes.though.beans;

/** main/index: today's paper counters. */
public class HomeBean {

    public PaperBean paper;

    public PaperBean getPaper() {
        return paper;
    }

    public static class PaperBean {
        public String day_total;
        public String do_total;
        public String true_rate;

        public String getDay_total() {
            return day_total;
        }

        public String getDo_total() {
            return do_total;
        }

        public String getTrue_rate() {
            return true_rate;
        }
    }
}
