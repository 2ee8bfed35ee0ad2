package com.zenvetec.bbazjannnat555j.model;

/**
 * Reply of mpinforget.php: status and message.
 */
public class mpinForgetResponse extends RegistrationResponse {
}
