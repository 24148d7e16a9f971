/*
 * Simple name/value header with a mesh flag. Equality and hashing are defined over all three
 * fields, so headers can be compared or kept in hash-based collections.
 */
package com.espressif.libs.net;

public class EspHttpHeader {
    private String name;
    private String value;
    private boolean mesh = false;

    public EspHttpHeader(String name,String value){
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }

        if(!(obj instanceof EspHttpHeader)){
            return false;
        }

        EspHttpHeader header = (EspHttpHeader) obj;
        // Any null name or value on either side makes the result false, even for two instances
        // holding the same nulls. Only the identity check above treats such a header as equal.
        if(name == null || value == null || header.getName() == null){
            return false;
        }

        if(header.getValue() == null){
            return false;
        }

        if(name.equals(header.getName()) && value.equals(header.getValue()) && mesh == header.isMesh()){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hash combines name, value and mesh with multiplier 31, using 0 for null. For example,
        // mesh true adds 1 to the final sum.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (value == null ? 0 : value.hashCode());
        result = 31 * result + (mesh ? 1 : 0);
        return result;
    }

    public String getName(){
        return name;
    }

    public String getValue(){
        return value;
    }

    public boolean isMesh() {
        return mesh;
    }

    public void setMesh(boolean mesh) {
        this.mesh = mesh;
    }

    @Override
    public String toString() {
        return String.format("name=%s, value=%s, mesh=%b",name,value,mesh);
    }
}
