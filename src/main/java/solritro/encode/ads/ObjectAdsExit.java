package solritro.encode.ads;

/**
 * One row of HOUSE_ADS_EXIT: the store link, the package, the install text and the icon as PNG
 * bytes.
 */
public class ObjectAdsExit {
    String link, packId, text_intall;
    byte[] data_image;

    public void setLink(String link) {
        this.link = link;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setText_intall(String text_intall) {
        this.text_intall = text_intall;
    }

    public void setData_image(byte[] data_image) {
        this.data_image = data_image;
    }
}
