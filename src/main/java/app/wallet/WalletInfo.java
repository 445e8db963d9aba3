package app.wallet;

/**
 * A wallet just created on this device: its private key (hex, 0x-prefixed) and its address.
 */
public final class WalletInfo {
    public final String privateKey;
    public final String address;

    /**
     * Both values are stored as given; nothing is checked or normalised.
     */
    public WalletInfo(String privateKey, String address) {
        this.privateKey = privateKey;
        this.address = address;
    }
}
