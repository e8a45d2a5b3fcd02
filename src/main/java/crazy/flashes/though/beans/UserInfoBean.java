/*
 * Holds the user's profile and membership: the mobile number in one part, and the member level and
 * end time in the other. A part missing from the input stays null, so its getter returns null.
 */
package crazy.flashes.though.beans;

/** user/getUserInfo. */
public class UserInfoBean {

    public UserInfo user_info;
    public VipInfoBean vip_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public static class UserInfo {
        public String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    public static class VipInfoBean {
        /** 0: not a member. */
        public int level;
        /**
         * The end time is kept as the text that was sent.
         */
        public String end_time;

        public int getLevel() {
            return level;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
