/*
 * Plain field holder for one ad entry, with paired install-text and icon-URL fields.
 */
package solritro.encode.ads;

public class ListAds {
    public String packId;
    public int all_vi_en;
    public String text_install_vi, url_icon_vi;
    public String text_install_en, url_icon_en;
    public String link_store;
}
