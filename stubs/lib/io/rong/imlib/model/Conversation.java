// Stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves: one conversation of the
// list (the other side's id and the title it was opened with).
package io.rong.imlib.model;

public class Conversation {

    private final String targetId;
    private final String conversationTitle;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
