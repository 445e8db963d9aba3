/*
 * One class implements six callback interfaces; taskType picks the behaviour only inside accept
 * and test, while a, apply and g each cast target to one fixed type. accept 0 turns a fetched gas
 * price into the withdrawal fee shown on WithdrawActivity, and other values reset a field on their
 * owner to an empty Maybe. test 3 judges freshness from an expiration time or a cache file's age;
 * other values check whether a campaign's time window contains the current time.
 */
package app.clicks;

import android.database.Cursor;
import android.util.Log;

import com.dev.pomo.Activity.WithdrawActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

import org.web3j.utils.Convert;

public final class MultiTaskListener implements g8.f.c_2,
        w5.b_2.a_2,
        v5.b0_2.b_2,
        io.reactivex.functions.Predicate,
        qc.u_2.a_2,
        io.reactivex.functions.Consumer {

    public final int taskType;

    public final Object target;

    public MultiTaskListener(Object target, int taskType) {

        this.taskType = taskType;

        this.target = target;
    }

    @Override
    public void a(Object o, Object o2) {
        qc.p owner = (qc.p) target;
        com.google.android.gms.tasks.OnFailureListener source = (com.google.android.gms.tasks.OnFailureListener) o;
        qc.p.a_2 request = (qc.p.a_2) o2;
        qc.q_2.c.a(owner);
        source.onFailure(request.a());
    }

    @Override
    public void accept(Object o) {

        switch (taskType) {

            case 0 -> {
                WithdrawActivity activity = (WithdrawActivity) target;
                BigInteger gasPriceWei = (BigInteger) o;
                // If isReady is already set, this callback dismisses the loading dialog and clears
                // both flags. Otherwise gasFeeLoaded stays true.
                activity.gasFeeLoaded = true;
                if (activity.isReady) {
                    activity.loadingDialog.dismiss();
                    activity.isReady = false;
                    activity.gasFeeLoaded = false;
                }
                // Converts wei to gwei and drops any fraction; for example, 5,500,000,000 wei
                // becomes 5 gwei.
                activity.gasPriceGwei = Convert.fromWei(new BigDecimal(gasPriceWei), Convert.Unit.GWEI).toBigInteger();
                Log.e(activity.tag, "getGasFee: GWEI FEE: " + activity.gasPriceGwei);
                // Fee = 2 × gasPriceGwei × (gasLimit + extraGasLimit) × gweiToBnb + baseFee +
                // serviceFee. For example, 5 gwei with a total limit of 21,000 gives a gas cost of
                // 210,000 before the gweiToBnb factor is applied.
                BigInteger doubledPrice = activity.gasPriceGwei.multiply(new BigInteger("2"));
                BigInteger totalGasLimit = activity.gasLimit.add(activity.extraGasLimit);
                BigInteger gasCost = doubledPrice != null && totalGasLimit != null
                        ? doubledPrice.multiply(totalGasLimit)
                        : BigInteger.ZERO;
                BigDecimal fee = new BigDecimal(gasCost).multiply(activity.gweiToBnb)
                        .add(activity.baseFee).add(activity.serviceFee);
                // stripTrailingZeros shortens the label, so 0.00210000 shows as 0.0021 BNB. A very
                // small value may print in exponent form.
                activity.feeText.setText(String.format("%s BNB", fee.stripTrailingZeros()));
            }

            case 1 -> {
                mb.z_2 owner = (mb.z_2) target;
                owner.b = io.reactivex.Maybe.empty();
            }

            default -> {
                mb.c1_2 owner = (mb.c1_2) target;
                owner.c = io.reactivex.Maybe.empty();
            }
        }
    }

    @Override
    public Object apply(Object o) {
        v5.b0_2 store = (v5.b0_2) target;
        Cursor cursor = (Cursor) o;
        // Each remaining row is reported, with column 0 as the id and column 1 as the name; the
        // method always returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            store.d(id, s5.c_2.a_2.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public boolean test(Object o) {

        return switch (taskType) {

            case 3 -> {
                mb.g_2 owner = (mb.g_2) target;
                vc.e_2 response = (vc.e_2) o;
                long expiration = response.G();
                long now = owner.c.a();
                File cacheFile = new File(owner.b.getApplicationContext().getFilesDir(),
                        "fiam_eligible_campaigns_cache_file");
                // A non-zero expiration decides the result on its own: the result is fresh only
                // while now is before it.
                if (expiration != 0L) {
                    yield now < expiration;
                }
                // With no expiration and no cache file, the result counts as fresh. Otherwise it
                // stays fresh until a day after the file's last change; for example, a file
                // modified at 1,000 ms stays fresh while now is below 86,401,000.
                if (!cacheFile.exists()) {
                    yield true;
                }
                // the cache file is considered fresh for one day
                yield now < TimeUnit.DAYS.toMillis(1L) + cacheFile.lastModified();
            }

            default -> {
                mb.j0_2 owner = (mb.j0_2) target;
                uc.c_2 campaign = (uc.c_2) o;
                if (!owner.k.b) {
                    pb.a_2 clock = owner.d;
                    long start;
                    long end;
                    // The window comes from L() when u.g_2.d matches campaign.I() with 1, and from
                    // G() when it matches 2. Any other result fails the test.
                    if (u.g_2.d(campaign.I(), 1)) {
                        start = campaign.L().H();
                        end = campaign.L().E();
                    } else if (u.g_2.d(campaign.I(), 2)) {
                        start = campaign.G().H();
                        end = campaign.G().E();
                    } else {
                        yield false;
                    }
                    // Both bounds are exclusive: with start 100 and end 200, a now of 100 or 200
                    // fails and 150 passes.
                    long now = clock.a();
                    yield now > start && now < end;
                }
                yield true;
            }
        };
    }

    @Override
    public Object g() {
        ((u5.o_2) target).i.z();
        return null;
    }
}
