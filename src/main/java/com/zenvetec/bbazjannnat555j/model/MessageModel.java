/*
 * Describes one chat entry: text, sender, type, media or file details, voice length, and call
 * fields. The shorter constructors chain down to the twelve-argument one, which swaps nulls for
 * defaults and clamps numbers at zero, so the getters never return null or a negative value. The
 * id, reply link and reaction summary are set only through setters. stableKey builds an identity
 * string from type, id, sender, time and content.
 */
package com.zenvetec.bbazjannnat555j.model;

public class MessageModel {
    private long id;
    private String message;
    private String sender;
    private String messageType;
    private String mediaUrl;
    private String createdAt;
    private String fileName;
    private String fileMime;
    private int voiceDurationSeconds;
    private long callId, replyToId;
    /**
     * Initialised to empty strings so the getters return "" even when no constructor or setter has
     * set them; reactionSummary is set only by its setter.
     */
    private String callStatus = "", callInitiator = "", reactionSummary = "";
    private int callDurationSeconds;
    /**
     * The two-argument form makes a plain text message: type "text" and empty media, time and file
     * fields.
     */
    public MessageModel(String message, String sender) {
        this(message, sender, "text", "", "", "", "", 0);
    }

    public MessageModel(String message, String sender, String messageType, String mediaUrl, String createdAt) {
        this(message, sender, messageType, mediaUrl, createdAt, "", "", 0);
    }

    public MessageModel(String message, String sender, String messageType, String mediaUrl, String createdAt, String fileName, String fileMime) {
        this(message, sender, messageType, mediaUrl, createdAt, fileName, fileMime, 0);
    }

    /**
     * Call fields default to id 0, empty status and initiator, and 0 seconds, so a non-call
     * message looks the same as a call with no data.
     */
    public MessageModel(String message, String sender, String messageType, String mediaUrl, String createdAt, String fileName, String fileMime, int voiceDurationSeconds) {
        this(message, sender, messageType, mediaUrl, createdAt, fileName, fileMime, voiceDurationSeconds,0,"","",0);
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileMime() {
        return fileMime;
    }

    public int getVoiceDurationSeconds() {
        return voiceDurationSeconds;
    }
    /**
     * A null messageType becomes "text" while other null Strings become "". Negative durations or
     * call ids are raised to 0, so -5 becomes 0.
     */
    public MessageModel(String message, String sender, String messageType, String mediaUrl, String createdAt, String fileName, String fileMime, int voiceDurationSeconds, long callId, String callStatus, String callInitiator, int callDurationSeconds) {
        this.message = message == null ? "" : message;
        this.sender = sender == null ? "" : sender;
        this.messageType = messageType == null ? "text" : messageType;
        this.mediaUrl = mediaUrl == null ? "" : mediaUrl;
        this.createdAt = createdAt == null ? "" : createdAt;
        this.fileName = fileName == null ? "" : fileName;
        this.fileMime = fileMime == null ? "" : fileMime;
        this.voiceDurationSeconds = Math.max(0, voiceDurationSeconds);
        this.callId = Math.max(0, callId);
        this.callStatus = callStatus == null ? "" : callStatus;
        this.callInitiator = callInitiator == null ? "" : callInitiator;
        this.callDurationSeconds = Math.max(0, callDurationSeconds);
    }

    /**
     * Stays 0 until setId is called, because no constructor sets it.
     */
    public long getId() { return id; }
    public long getCallId() { return callId; }
    public long getReplyToId() { return replyToId; }
    /**
     * Repeats the null check from the setter, so the method still returns "" if the field is ever
     * set to null another way.
     */
    public String getReactionSummary() { return reactionSummary == null ? "" : reactionSummary; }
    public String getCallStatus() { return callStatus; }
    public String getCallInitiator() { return callInitiator; }
    public int getCallDurationSeconds() { return callDurationSeconds; }
    /**
     * Clamped like the constructor fields; setId(-1) stores 0, the same as an unset id.
     */
    public void setId(long id) { this.id = Math.max(0, id); }

    public void setMessage(String message) { this.message = message == null ? "" : message; }

    public void setSender(String sender) { this.sender = sender == null ? "" : sender; }

    public void setReplyToId(long replyToId) { this.replyToId = Math.max(0, replyToId); }

    public void setReactionSummary(String reactionSummary) { this.reactionSummary = reactionSummary == null ? "" : reactionSummary; }

    public void setVoiceDurationSeconds(int voiceDurationSeconds) { this.voiceDurationSeconds = Math.max(0, voiceDurationSeconds); }

    /**
     * Gives a lookup key that changes whenever id, message or sender changes, so a key taken
     * before setId differs from one taken after. Media and text are folded into a hex
     * String.hashCode, so different contents can share a key. Example: type "text", id 0, sender
     * "me", empty createdAt gives "text|0|me||" followed by the hash of "|" plus the text.
     */
    public String stableKey() {
        return messageType + "|" + id + "|" + sender + "|" + createdAt + "|" + Integer.toHexString((mediaUrl + "|" + message).hashCode());
    }
}
