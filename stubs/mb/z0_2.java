// Stand-in for Firebase In-App Messaging CampaignImpressionList (short name mb.z0_2), named only by library-internal code of MultiTaskListener and MultiCallbackAdapter.
package mb;

public class z0_2 {
}
