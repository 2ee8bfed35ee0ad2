package com.zenvetec.bbazjannnat555j.model;

/**
 * Reply of mpin.php: status and message.
 */
public class mpinResponse extends RegistrationResponse {
}
