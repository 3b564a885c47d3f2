/*
 * Holds the notification channel id, name and description strings used by the notification code.
 */
package example.haseeb.com.firebase;

public class Constants {
    public static final String CHANNEL_ID = "mychannelid";
    public static final String CHANNEL_NAME = "mychannelname";
    public static final String CHANNEL_DISCRIPTION = "my discription";
}
