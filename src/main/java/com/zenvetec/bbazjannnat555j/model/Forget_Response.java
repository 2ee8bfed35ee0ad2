package com.zenvetec.bbazjannnat555j.model;

/**
 * Reply of forgot.php: status and message.
 */
public class Forget_Response extends RegistrationResponse {
}
