// Stand-in for Firebase In-App Messaging CampaignProto.ThickContent, named only by library-internal branches of the app/clicks consumers.
package campaign;

import java.util.ArrayList;
import java.util.List;

/**
 * The payload case is a plain int here, and nothing is set until a caller assigns it; the real
 * protocol buffer message returns a PayloadCase enum.
 */
public class CampaignContent {
    /** 1 vanilla campaign, 2 experiment. */
    public int payloadCase;
    public Payload campaignPayload = new Payload("", "");
    public Payload experimentPayload = new Payload("", "");
    public boolean testCampaign;
    public final List<trigger.TriggerCondition> triggers = new ArrayList<>();

    public int getPayloadCase() {
        return payloadCase;
    }

    public Payload getCampaignPayload() {
        return campaignPayload;
    }

    public Payload getExperimentPayload() {
        return experimentPayload;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public List<trigger.TriggerCondition> getTriggers() {
        return triggers;
    }

    /** A campaign's id and name. */
    public static final class Payload {
        private final String id;
        private final String name;

        public Payload(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
