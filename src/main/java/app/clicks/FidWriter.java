package app.clicks;

public final class FidWriter implements k7.f {

    public final ReferralBonusListener listener;
    public final String fid;
    public final String uid;

    public FidWriter(ReferralBonusListener listener, String fid, String uid) {
        this.listener = listener;
        this.fid = fid;
        this.uid = uid;
    }

    @Override
    public void b(Object o) {
        listener.activity.firestore.b().k("FID").k(fid).k("uid").o(uid)
                .h(new NavigateToMainListener(listener, 0));
    }
}
