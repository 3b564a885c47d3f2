/*
 * Holds the full name of this app's C2D_MESSAGE permission as a constant.
 */
package example.haseeb.com.videostreaming;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "example.haseeb.com.videostreaming.permission.C2D_MESSAGE";
    }
}
