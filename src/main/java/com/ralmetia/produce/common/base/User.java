/*
 * A Lombok bean for the logged-in user's identity, tenant, token and login fields. Two
 * constructors cover different login paths.
 */
package com.ralmetia.produce.common.base;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Description：用户信息
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class User {

    private String tenantid;

    private String uid;

    private String username;

    private String nickname;

    /**
     * Jackson leaves this field out of JSON output, so it is not visible to API clients.
     */
    @JsonIgnore
    private String groupId;

    private String token;
    
    private boolean administrator;

    private String cmcLoginId;

    private String cmcLoginTid;

    private String cmcUserToken;
    
    private boolean productExpired;
    
    private String productId;
    

    /**
     * Leaves nickname, productId and the cmc fields null, and productExpired false.
     */
    public User(String tenantid,String uid,String username,String groupId,String token,boolean administrator) {
    	
    	this.tenantid=tenantid;
    	this.uid=uid;
    	this.username=username;
    	this.groupId=groupId;
    	this.token=token;
    	this.administrator=administrator;
    	
    }
    
    /**
     * Sets the cmc login fields but leaves token null. Code reading getToken() after this path
     * gets null.
     */
    public User(String tenantid,String uid,String username,String groupId,boolean administrator,String cmcLoginId,String cmcLoginTid,String cmcUserToken) {
    	
    	this.tenantid=tenantid;
    	this.uid=uid;
    	this.username=username;
    	this.groupId=groupId;
    	this.administrator=administrator;
    	
    	this.cmcLoginId = cmcLoginId;
        this.cmcLoginTid = cmcLoginTid;
        this.cmcUserToken = cmcUserToken;
    }
}
