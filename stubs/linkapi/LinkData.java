// Stand-in for Firebase Dynamic Links' DynamicLinkData: the deep link a dynamic link carries.
package linkapi;

public final class LinkData {
    public final String deepLink;

    public LinkData(String deepLink) {
        this.deepLink = deepLink;
    }
}
