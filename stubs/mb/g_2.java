// Stand-in for Firebase In-App Messaging CampaignCacheClient (short name mb.g_2), named only by library-internal code of app/clicks/MultiTaskListener.
package mb;

import android.app.Application;

public class g_2 {
    public Application b;
    public pb.a_2 c = new pb.a_2();
}
