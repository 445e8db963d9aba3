// Stand-in for Firebase In-App Messaging ImpressionStorageClient write-complete lambda (short name mb.a1): caches the written list.
package mb;

public final class a1 implements Runnable {
    private final c1_2 client;
    private final z0_2 list;

    public a1(c1_2 client, z0_2 list) {
        this.client = client;
        this.list = list;
    }

    @Override
    public void run() {
        client.c = io.reactivex.Maybe.just(list);
    }
}
