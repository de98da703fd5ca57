/*
 * Holder for the role data a game passes to SYSDK.submitRoleInfo, which forwards it to the channel
 * API. All six fields are strings, including level and fight value, so numbers travel as text, as
 * in the demo's "10" and "1000".
 */
package com.pelmetia.sdk.core.model;

/**
 * 游戏填写的角色信息
 */
public class SYRoleInfo {
    private String roleName;
    private String roleId;
    private String roleLevel;
    private String fightValue;
    private String serverId;
    private String serverName;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getFightValue() {
        return fightValue;
    }

    public void setFightValue(String fightValue) {
        this.fightValue = fightValue;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Prints every field, and any field the game left unset appears as "null".
     */
    @Override
    public String toString() {
        return "SYRoleInfo{roleName=" + roleName + ", roleId=" + roleId + ", roleLevel=" + roleLevel
                + ", fightValue=" + fightValue + ", serverId=" + serverId + ", serverName=" + serverName + "}";
    }
}
