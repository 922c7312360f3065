/*
 * Holds either a topic with its topicid or a single tag; each constructor fills one form and
 * leaves the other fields null.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

/**
 * 快速话题的标签：#哈哈 -> #哈哈#
 */

public class FastTopicModel extends BaseRestult {

    public FastTopicModel(String topic, String topicid) {
        this.topic = topic;
        this.topicid = topicid;
    }

    public FastTopicModel(String tag) {
        this.tag = tag;
    }

    public String topic;
    public String topicid;
    public String tag;
}
