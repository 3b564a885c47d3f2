package example.haseeb.com.exit;

/**
 * One app on the exit screen: its title, its store link and its icon drawable.
 */
public class ExitIconDetail {

    public final String title;
    public final String url;
    public final int drawable;

    public ExitIconDetail(String title, String url, int drawable) {
        this.title = title;
        this.url = url;
        this.drawable = drawable;
    }
}
