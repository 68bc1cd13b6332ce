/*
 * Shares two untyped captured values among three callback interfaces, and each entry point casts
 * them to the types its target static method expects. The constructor arguments decide which
 * interface an instance can serve, because no entry point checks types before casting.
 */
package app.dispatch;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ts1;
import yads.ye_2;

public final class ConsentFormListener implements mf1, UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnUserEarnedRewardListener {
    public final Object first;
    public final Object second;

    public ConsentFormListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Expects a ye_2 and a ts1, with the argument as af_2.
     */
    @Override
    public void invoke(Object obj) {
        kb0.a((ye_2) this.first, (ts1) this.second, (af_2) obj);
    }

    /**
     * Expects the a_2 consent object and its a_3, and passes the loaded form through unchanged.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.e((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, consentForm);
    }

    /**
     * Expects the mediation adapter and a String, and forwards the reward item to the adapter's
     * static a.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.first, (String) this.second, rewardItem);
    }
}
