/*
 * Error category; UNKNOWN is APIErrorImpl's default, the rest come from ErrorParserImpl.
 */
package com.brideto.network;

public enum ErrorKind {
   API,
   HTTP,
   SERIALIZATION,
   NETWORK,
   UNKNOWN
}
