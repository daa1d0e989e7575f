/*
 * Holds one face record with person details, four images, a channel and alarm channel list, a time
 * range, a snapshot id and a feature string, mapped field-for-field by Gson. Equality depends on
 * Id alone, because equals and hashCode both read only that field. As a result, entries with the
 * same Id collapse into one in hash sets and maps. Setters write straight to their fields, so
 * changing the Id of a bean already held in a hash set or map leaves it filed under its old hash,
 * and lookups then miss it.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

public class FaceInfoBean {
    private String Image1;
    private String Image2;
    private String Image3;
    private String Image4;
    private int Age;
    private String Country;
    private String Domicile;
    private String Email;
    private long GrpId;
    private int ModifyCnt;
    private String Nation;
    private String NativePlace;
    private String Phone;
    private int Score;
    private int Sex;
    /**
     * A double, unlike the int Similarity in the search and group beans, so fractional scores such
     * as 87.5 are kept.
     */
    private double Similarity;
    private int Chn;
    private String Remark;
    private String Job;
    private String IdCode;
    /**
     * Boxed Integer elements; the list is null when the key is absent.
     */
    private List<Integer> EnableChnAlarm;
    private long Id;
    /**
     * StartTime and EndTime are long here, while the snapped-face search carries its times as
     * strings.
     */
    private long EndTime;
    private long StartTime;
    private String Name;

    /**
     * SnapId, Feature and FtVersion take no part in equality, so two records that share an Id but
     * differ in these fields are still equal.
     */
    private long SnapId;
    private String Feature;
    private int FtVersion;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a
        // FaceInfoBean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FaceInfoBean that = (FaceInfoBean) o;
        // Only Id is compared; names, images, scores and every other field are ignored.
        return Id == that.Id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit Id into 32 bits by XOR of its high and low halves, which matches
        // Long.hashCode: Id 0x100000003 gives 1 ^ 3 = 2. Equal Ids always give equal hashes, as
        // equals requires.
        return (int) (Id ^ (Id >>> 32));
    }

    public String getImage1() {
        return Image1;
    }

    public String getImage2() {
        return Image2;
    }

    public String getImage3() {
        return Image3;
    }

    public String getImage4() {
        return Image4;
    }

    public int getAge() {
        return Age;
    }

    public String getCountry() {
        return Country;
    }

    public String getDomicile() {
        return Domicile;
    }

    public String getEmail() {
        return Email;
    }

    public long getGrpId() {
        return GrpId;
    }

    public int getModifyCnt() {
        return ModifyCnt;
    }

    public String getNation() {
        return Nation;
    }

    public String getNativePlace() {
        return NativePlace;
    }

    public String getPhone() {
        return Phone;
    }

    public int getScore() {
        return Score;
    }

    public int getSex() {
        return Sex;
    }

    public double getSimilarity() {
        return Similarity;
    }

    public int getChn() {
        return Chn;
    }

    public String getRemark() {
        return Remark;
    }

    public String getJob() {
        return Job;
    }

    public String getIdCode() {
        return IdCode;
    }

    public List<Integer> getEnableChnAlarm() {
        return EnableChnAlarm;
    }

    public long getId() {
        return Id;
    }

    public long getEndTime() {
        return EndTime;
    }

    public long getStartTime() {
        return StartTime;
    }

    public String getName() {
        return Name;
    }

    public void setImage1(String image1) {
        Image1 = image1;
    }

    public void setImage2(String image2) {
        Image2 = image2;
    }

    public void setImage3(String image3) {
        Image3 = image3;
    }

    public void setImage4(String image4) {
        Image4 = image4;
    }

    public void setAge(int age) {
        Age = age;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setDomicile(String domicile) {
        Domicile = domicile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGrpId(long grpId) {
        GrpId = grpId;
    }

    public void setModifyCnt(int modifyCnt) {
        ModifyCnt = modifyCnt;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        NativePlace = nativePlace;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setScore(int score) {
        Score = score;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setSimilarity(double similarity) {
        Similarity = similarity;
    }

    public void setChn(int chn) {
        Chn = chn;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setJob(String job) {
        Job = job;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
        EnableChnAlarm = enableChnAlarm;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setEndTime(long endTime) {
        EndTime = endTime;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getSnapId() {
        return SnapId;
    }

    public void setSnapId(long snapId) {
        SnapId = snapId;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    public int getFtVersion() {
        return FtVersion;
    }

    public void setFtVersion(int ftVersion) {
        FtVersion = ftVersion;
    }

}
