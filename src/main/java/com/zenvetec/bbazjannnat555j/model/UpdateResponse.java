package com.zenvetec.bbazjannnat555j.model;

/**
 * Reply of update-profile.php: status and message.
 */
public class UpdateResponse extends RegistrationResponse {
}
