/*
 * Plain holder pairing an info string with an array of ListAds entries.
 */
package solritro.encode.ads;

public class Parent {
    public String info;
    public ListAds[] listAds;
}
