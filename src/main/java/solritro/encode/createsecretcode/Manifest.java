/*
 * Holds one permission name as a compile-time string constant, grouped under a nested class.
 */
package solritro.encode.createsecretcode;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE=
            "solritro.encode.createsecretcode.permission.C2D_MESSAGE";
    }
}
