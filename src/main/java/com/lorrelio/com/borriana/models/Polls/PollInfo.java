package com.lorrelio.com.borriana.models.Polls;

/**
 * Response of POST /webservices/polls/active. No existing code reads any of its members, so it
 * declares none; Gson skips every key of the response.
 */
public class PollInfo {
}
