package com.zenvetec.bbazjannnat555j.model;

/**
 * Reply of the game (bid) calls: status and message.
 */
public class GameResultResponse extends RegistrationResponse {
}
